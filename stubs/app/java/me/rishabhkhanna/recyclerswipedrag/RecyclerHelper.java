// Stands in for RecyclerHelper of the me.rishabhkhanna "recyclerswipedrag" library (no registry
// serves it): the members the app calls.
package me.rishabhkhanna.recyclerswipedrag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe and drag for a RecyclerView whose adapter shows the given list. A swipe (left or right)
 * removes the item from the list by position, tells the adapter, then the listener; a drag (up or
 * down, after a long press) moves the item. Both are off until enabled.
 */
public class RecyclerHelper<T> extends ItemTouchHelper.Callback {

    private final List<T> list;
    private final RecyclerView.Adapter adapter;
    private boolean dragEnabled;
    private boolean swipeEnabled;
    private OnSwipeItemListener swipeListener;

    public RecyclerHelper(List<T> list, RecyclerView.Adapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    public RecyclerHelper<T> setRecyclerItemDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        return this;
    }

    public RecyclerHelper<T> setRecyclerItemSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        return this;
    }

    public RecyclerHelper<T> setOnSwipeItemListener(OnSwipeItemListener listener) {
        swipeListener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = swipeEnabled ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!dragEnabled || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        list.add(to, list.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= list.size()) {
            return;
        }
        list.remove(position);
        adapter.notifyItemRemoved(position);
        if (swipeListener != null) {
            swipeListener.onSwipeItem();
        }
    }

    /**
     * Told after a swiped item has been removed.
     */
    public interface OnSwipeItemListener {
        void onSwipeItem();
    }
}
