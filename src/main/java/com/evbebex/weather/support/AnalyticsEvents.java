/*
 * String constants used as analytics event names, categories and parameter values, grouped into
 * nested interfaces by feature area. There is no behavior here: every field of an interface is
 * implicitly public static final, so callers write paths such as
 * AnalyticsEvents.LocationEvents.LOCATION_SUCCESS. The string values themselves are what get
 * recorded, so editing a value changes the reported name rather than only a label in code.
 */
package com.evbebex.weather.support;

public interface AnalyticsEvents {

  /**
   * Nested interfaces are implicitly public and static, so each group is reached through the outer
   * interface name.
   */
  public interface AlertEvents {
     String SHOW_ALERT = "展示Alert";
     String VIEW_ALERT_DETAIL = "查看Alert详情";
  }

  public interface AppEntryEvents {
     /**
      * This group mixes a category value with event values; nothing in the types separates the two
      * roles, so callers pick the right constant by name.
      */
     String APP_CATEGORY = "应用";
     String ENTER_APP = "进入app";
     String ENTER_FROM_SPLASH = "开屏页进入app";
     String ENTER_FROM_WIDGET = "widget进入app";
     String ENTER_FROM_NOTIFICATION = "通知栏进入app";
     String ENTER_FROM_PUSH_NOTIFICATION = "推送通知栏进入app";
     String ENTER_FROM_LOCK_SCREEN = "锁屏进入app";
     String ENTER_FROM_ALERT_NOTIFICATION = "alert通知栏进入app";
     String ENTER_FROM_WEATHER_BULLETIN = "天气简报进入app";
  }

  public interface BulletinEvents {
     String SHOW_BULLETIN = "展示简报";
     String REQUEST_BULLETIN_DATA = "请求简报数据";
     String REQUEST_DATA_HIGH_VERSION = "高版本请求数据";
     String REQUEST_DATA_LOW_VERSION = "低版本请求数据";
     String BULLETIN_LOCK_SCREEN_CONFLICT = "简报与锁屏冲突";
  }

  public interface LocationEvents {
     String LOCATION_CATEGORY = "定位相关";
     /**
      * Unlike most constants in this group, this reads as a parameter key rather than an event,
      * yet it is declared the same way.
      */
     String LOCATION_TYPE = "定位type";
     String LOCATION_SUCCESS = "定位成功";
     String LOCATION_FAILED = "定位失败";
     String NO_NETWORK_LOCATION_FAILED = "无网络定位失败";
     String BAIDU_LOCATION_FAILED = "百度定位失败";
     String SDK_LOCATION_FAILED = "SDK定位失败";
     String MYLINIK_LOCATION_FAILED = "MYLINIK定位失败";
     String IP_LOCATION_FAILED = "IP定位失败";
     String NEW_IP_LOCATION_FAILED = "NEW IP定位失败";
     String LOCATION_CONFIRM_DIALOG = "定位确认Dialog";
     String LOCATION_CONFIRM_DIALOG_SHOWN = "定位确认Dialog显示";
     String LOCATION_ACCURATE = "定位准确";
     String LOCATION_INACCURATE = "定位不准确";
     String ADD_CITY = "添加城市";
  }

  public interface NotificationEvents {
     String OPEN_NOTIFICATION = "打开通知栏";
     String CLOSE_NOTIFICATION = "关闭通知栏";
     String NEW_PUSH_NOTIFICATION_SHOW_COUNT = "NEW推送通知展示次数";
  }

  public interface PurchaseEvents {
     String PURCHASE_CATEGORY = "内购相关";
     String PURCHASE_INFO_DIALOG = "内购信息Dialog";
     String SHOW = "显示";
     String BUY = "购买";
     String CLOSE = "关闭";
  }

  public interface ThemeEvents {
     String OPEN_THEME_PAGE = "打开主题界面";

    /**
     * Nested one level deeper, so references take the form
     * AnalyticsEvents.ThemeEvents.IconEvents.SELECT_ICON.
     */
    public interface IconEvents {
       String ICON_CATEGORY = "选择ICON";
       /**
        * SELECT_ICON holds the same string as ICON_CATEGORY, so anything that receives only the
        * value cannot tell the two apart.
        */
       String SELECT_ICON = "选择ICON";
       String CLICK_ICON_PREVIEW = "点击ICON预览";
    }

    public interface ThemeSettingEvents {
       String THEME = "主题";
       String SELECT_THEME = "选择主题";
       String OPEN_THEME_SETTING_DIALOG = "打开主题设置dialog";
    }

    public interface WidgetPreviewEvents {
       String ADD_WIDGET_IN_APP = "应用内添加widget";
       String CLICK_WIDGET_PREVIEW = "点击widget预览";
    }
  }

  public interface WidgetEvents {
     String ADD_WIDGET = "添加Widget";
     String REMOVE_WIDGET = "移除Widget";
     String WIDGET_CATEGORY = "Widget相关";
     String ADD_WIDGET_TYPE = "添加widget种类";
     /**
      * These values are lowercase ASCII identifiers rather than display text; receivers match them
      * by exact string, so keep them stable.
      */
     String CLASSIC_21 = "classic_21";
     String CLASSIC_42 = "classic_42";
     String CLASSIC_41 = "classic_41";
     String NORMAL_42 = "normal_42";
     String CLOCK_42 = "clock_42";
     String APPOLLO = "appollo";
     String CHART = "chart";
     String WIDGET_DAILY = "widget_daily";
     String WIDGET_TRANSPARENT_DAILY = "widget_transparent_daily";
  }

}
