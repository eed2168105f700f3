/*
 * Shows a screen of HTML-formatted text whose content comes from the fragment arguments.
 * onCreateView inflates the layout and binds the body view. onViewCreated reads "body", "title"
 * and "type", sets the title and renders the body as HTML. onResume sends a "Text" tracking event
 * only when "type" was supplied, and onDestroyView releases the view binding.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.utils.TextUtils;

public class FragmentText extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.body)
    TextView body;

    /**
     * Stays null unless the arguments carry "type"; that null check decides whether onResume sends
     * tracking.
     */
    String trackTitle = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackTitle != null) {
            sendTrack("Text");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // When there are no arguments, the body shows empty text and title() is never called here.
        String content = "";

        if (args != null) {
            content = args.getString("body", "");
            // A missing "title" falls back to this default string; a missing "body" falls back to
            // an empty string.
            String title = args.getString("title", "About Word formation");

            trackTitle = args.getString("type", null);

            title(title);
        }
        body.setText(
                TextUtils.toHtml(
                        content
                ),
                TextView.BufferType.SPANNABLE
        );
    }

    @Override
    void onRightItemClick(View view) {

    }

    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    /**
     * Sets up the toolbar: clears the title, shows a back arrow on the left (its click pops the
     * back stack) and hides the right icon.
     */
    @Override
    public void updateUI() {
        title("");
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls body, so the view must not be touched after this point.
        unbinder.unbind();
    }
}
