package com.evbebex.weather.ui.home;

import com.evbebex.weather.ui.base.BaseDialogFragment;

public final class ExitAppDialogFragment extends BaseDialogFragment {
}
