/*
 * Lists the stored notifications and lets the user open one as an HTML page or swipe it away with
 * an undo option. The notifications are wrapped in a DeleteNotifyArrayList that the adapter and
 * the swipe helper share. This fragment is registered as that list's remove notifier, so removals
 * made through the list reach notifyAfterDelete, which deletes the record from the repository.
 * Tapping an item marks it read, redraws that row, opens FragmentText with an HTML body built from
 * the item, and saves the item.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import me.rishabhkhanna.recyclerswipedrag.RecyclerHelper;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmNotification;
import ru.veltelor.lang2.ui.adapter.AdapterNotifications;
import ru.veltelor.lang2.ui.adapter.ItemClickListener;
import ru.veltelor.lang2.ui.component.DeleteNotifyArrayList;

public class FragmentNotificationsList
        extends BaseFragment
        implements ItemClickListener<RealmNotification>,
        DeleteNotifyArrayList.RemoveNotifier<RealmNotification> {

    @Inject
    Repository repo;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    AdapterNotifications mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list backs both the adapter and the swipe helper, so row positions reported by a
     * swipe match the adapter's rows.
     */
    private DeleteNotifyArrayList<RealmNotification> values;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The repository result is wrapped so that removals can be reported back through
        // RemoveNotifier.
        values = new DeleteNotifyArrayList<>(repo.findAllNotificationsOrderByCreatedAt());
        values.setRemoveNotifier(this);
        mAdapter = new AdapterNotifications(view.getContext(), this, values);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // The raw RecyclerView.Adapter cast lets the typed adapter be passed to the helper, which
        // operates on values, the list the adapter displays.
        RecyclerHelper recyclerHelper = new RecyclerHelper<>(values, (RecyclerView.Adapter) mAdapter);
        // Dragging is off and swiping is on, so a swipe is the only gesture that changes the list;
        // the swipe-completed callback itself does nothing.
        recyclerHelper.setRecyclerItemDragEnabled(false)
                .setRecyclerItemSwipeEnabled(true)
                .setOnSwipeItemListener(() -> {
                    // on swiped item completed
                });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(recyclerHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Notifications");
    }

    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    @Override
    void onRightItemClick(View view) {

    }

    @Override
    public void updateUI() {
        title(R.string.notifications);
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(RealmNotification item, int position) {
        // The read flag is set on the item in place and its row redrawn; repo.save persists the
        // change after the detail fragment has been added.
        item.setReaded(true);
        mAdapter.notifyItemChanged(position);

        String htmlBody = buildHtmlBody(item);

        Bundle args = new Bundle();
        args.putString("title", "");
        args.putString("body", htmlBody);
        args.putString("type", "Notifications Detail");

        addFragment(FragmentText.class, args);

        repo.save(item);
    }

    /**
     * For example, title "Hi" and body "a\nb" give "<h1>Hi</h1><br></br> <div><p>
     * a</br>b</p></div>"; every newline in the body becomes a break tag.
     */
    private String buildHtmlBody(RealmNotification item) {
        StringBuilder builder = new StringBuilder();
        builder.append("<h1>").append(item.getTitle()).append("</h1><br></br>")
                .append(" <div><p> ").append(item.getBody().replaceAll("\n", "</br>"))
                .append("</p></div>");
        return builder.toString();
    }

    @Override
    public void notifyAfterDelete(RealmNotification entry, int position) {
        // The record is deleted at once; undo does not postpone the deletion but saves the same
        // object again.
        repo.remove(RealmNotification.class, entry.getId());

        Snackbar.make(recyclerView, "Delete notification: " + entry.getTitle(),
                Snackbar.LENGTH_LONG)
                .setAction(R.string.redo, view -> {
                    repo.save(entry);
                    values.add(position, entry);
                    mAdapter.notifyItemInserted(position);
                }).show();

    }

    @Override
    public void notifyBeforeRemove(int position) {

    }
}
