package com.gardevo.news;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Lets the user reorder a grid by long-press and drag. The moved item changes place in the list
 * the provider gives at that moment, so the new order is what the adapter shows and saves.
 */
public class WorkItemTouchHelper {

    /**
     * Supplies the adapter's current list on every move.
     */
    public interface DataProvider {
        List<?> getDatas();
    }

    public WorkItemTouchHelper(RecyclerView recyclerView, DataProvider provider) {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Drag only; rows are removed with their delete mark, never by swiping.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                List<?> list = provider.getDatas();
                if (from < 0 || to < 0 || list == null) {
                    return false;
                }
                // Step by step, so the items between keep their order: 0 to 3 moves 1,2,3 up by one.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(list, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(list, i, i - 1);
                    }
                }
                recyclerView.getAdapter().notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Swiping is switched off in getMovementFlags, so this is never called.
            }
        });
        helper.attachToRecyclerView(recyclerView);
    }
}
