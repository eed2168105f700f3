package ru.veltelor.lang2.ui.adapter;

/**
 * Receives a tap on a list row: the row's item and its adapter position.
 */
public interface ItemClickListener<T> {
    void onClick(T item, int position);
}
