package ru.veltelor.lang2.ui.component;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that tells its RemoveNotifier about every removal by position: once before the
 * element leaves the list and once after, with the removed element.
 */
public class DeleteNotifyArrayList<T> extends ArrayList<T> {

    private RemoveNotifier<T> removeNotifier;

    public DeleteNotifyArrayList(Collection<? extends T> items) {
        super(items);
    }

    public void setRemoveNotifier(RemoveNotifier<T> removeNotifier) {
        this.removeNotifier = removeNotifier;
    }

    @Override
    public T remove(int index) {
        if (removeNotifier != null) {
            removeNotifier.notifyBeforeRemove(index);
        }
        T removed = super.remove(index);
        if (removeNotifier != null) {
            removeNotifier.notifyAfterDelete(removed, index);
        }
        return removed;
    }

    /**
     * Told around each removal by position.
     */
    public interface RemoveNotifier<T> {
        void notifyBeforeRemove(int position);

        void notifyAfterDelete(T entry, int position);
    }
}
