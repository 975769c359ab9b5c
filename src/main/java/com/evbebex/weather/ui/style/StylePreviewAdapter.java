/*
 * Shows preview images in a RecyclerView, each tied to an integer id, and marks the row whose id
 * equals selectedId. setPreviews swaps in new items and setSelectedId moves the mark, and both
 * redraw every row. A tap passes the holder's current position to the listener, which maps it back
 * to its own data.
 */
package com.evbebex.weather.ui.style;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import weatherforecast.pro.weather.radar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview images of a style page, the chosen one marked; a tap reports the item's position.
 */
public final class StylePreviewAdapter extends RecyclerView.Adapter<StylePreviewAdapter.PreviewHolder> {
    /**
     * Parallel to previewUrls: getItemCount counts ids, and binding reads previewUrls at the same
     * position, so previewUrls must hold at least as many entries.
     */
    private final List<Integer> ids = new ArrayList<>();
    private final List<String> previewUrls = new ArrayList<>();
    private final OnPreviewClickListener listener;
    private int selectedId = -1;

    public interface OnPreviewClickListener {
        void onPreviewClick(int position);
    }

    public StylePreviewAdapter(@NotNull OnPreviewClickListener listener) {
        this.listener = listener;
    }

    /** The items by id and preview image, in display order. */
    public final void setPreviews(@NotNull List<Integer> ids, @NotNull List<String> previewUrls) {
        // The entries are copied into the adapter's own lists, so later edits to the caller's
        // lists are not seen until the next call.
        this.ids.clear();
        this.ids.addAll(ids);
        this.previewUrls.clear();
        this.previewUrls.addAll(previewUrls);
        notifyDataSetChanged();
    }

    /** Marks the item with this id; -1 marks none. */
    public final void setSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    @NotNull
    @Override
    public PreviewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new PreviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull PreviewHolder holder, int position) {
        Glide.with(holder.preview).load(Uri.parse(previewUrls.get(position))).into(holder.preview);
        // The Integer from ids is unboxed before comparing with the int, so ids match by value:
        // with selectedId 3, only rows of id 3 show the mark.
        holder.selected.setVisibility(ids.get(position) == selectedId ? View.VISIBLE : View.GONE);
        // The position is read at tap time, not at bind time; it is -1 while the holder is out of
        // the list, and the listeners shown here drop negative positions.
        holder.itemView.setOnClickListener(view -> listener.onPreviewClick(holder.getAdapterPosition()));
    }

    static final class PreviewHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final ImageView selected;

        PreviewHolder(@NotNull View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.img_preview);
            selected = itemView.findViewById(R.id.img_selected);
        }
    }
}
