package com.gardevo.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Sections with their items: each section shows a header row (PVH) followed, while it is
 * expanded, by its items (CVH). Sections start folded; a header tap folds or unfolds its section
 * when isSupportFold() is true. Like RecyclerViewAdapter, the holders are built by reflection from
 * the type arguments, so PVH and CVH need a public (ViewGroup) constructor.
 */
public abstract class FoldViewAdapter<PVH extends FoldRecyclerViewHolder<S>, CVH extends FoldRecyclerViewHolder<C>, S, C>
        extends RecyclerView.Adapter<FoldRecyclerViewHolder> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    private List<S> sections;
    private final List<Boolean> expanded = new ArrayList<>();

    public FoldViewAdapter(List<S> sections) {
        this.sections = sections;
        for (int i = 0; i < sections.size(); i++) {
            expanded.add(false);
        }
    }

    public abstract List<C> getItemListForSection(S sectionItem, int sectionPos);

    /**
     * Whether a header tap folds and unfolds its section.
     */
    public boolean isSupportFold() {
        return true;
    }

    /**
     * Opens every section.
     */
    public void setDefalutExpanded() {
        for (int i = 0; i < expanded.size(); i++) {
            expanded.set(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Adapter position of the header of section, or -1 when it is not in the list.
     */
    public int getPositionWithSectionData(S section) {
        int position = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i) == section || sections.get(i).equals(section)) {
                return position;
            }
            position += 1 + getShownItemCount(i);
        }
        return -1;
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] < 0;
    }

    /**
     * Index of the item at position inside its section, or -1 for a header.
     */
    public int getItemIndexInSection(int position) {
        return locate(position)[1];
    }

    private int getShownItemCount(int sectionPos) {
        if (!expanded.get(sectionPos)) {
            return 0;
        }
        List<C> items = getItemListForSection(sections.get(sectionPos), sectionPos);
        return items == null ? 0 : items.size();
    }

    /**
     * {section index, item index in the section or -1 for the header}.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int count = getShownItemCount(i);
            if (position == start) {
                return new int[]{i, -1};
            }
            if (position <= start + count) {
                return new int[]{i, position - start - 1};
            }
            start += 1 + count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < sections.size(); i++) {
            count += 1 + getShownItemCount(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public FoldRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Type superclass = getClass().getGenericSuperclass();
        // Type argument 0 is the header holder, 1 the item holder.
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[viewType == TYPE_SECTION ? 0 : 1];
        try {
            Constructor<?> constructor = ((Class<?>) type).getConstructor(ViewGroup.class);
            return (FoldRecyclerViewHolder) constructor.newInstance(parent);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    @Override
    public void onBindViewHolder(FoldRecyclerViewHolder holder, int position) {
        int[] place = locate(position);
        final int sectionPos = place[0];
        S section = sections.get(sectionPos);
        if (place[1] < 0) {
            ((PVH) holder).setData(section, sections.size(), sectionPos);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSupportFold()) {
                        expanded.set(sectionPos, !expanded.get(sectionPos));
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            List<C> items = getItemListForSection(section, sectionPos);
            ((CVH) holder).setData(items.get(place[1]), items.size(), place[1]);
        }
    }

    @Override
    public void onViewAttachedToWindow(FoldRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(FoldRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }
}
