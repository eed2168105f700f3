/*
 * Shows one recorded mistake: it reads a Mistake parcel from the arguments, shows the correct
 * answer in a green banner and rebuilds the sentence with the wrong answer placed in the gap. With
 * no parcel it shows a message and closes itself. The sentence is split on a "{}" marker, and the
 * text before and after it is laid out around an auto-sized placeholder in a flow layout.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.domain.Mistake;
import ru.veltelor.lang2.utils.ComponentUtils;

public class FragmentMistake extends BaseFragment {

    @BindView(R.id.test_well_done)
    TextView messageText;

    @BindView(R.id.test_well_done_layout)
    LinearLayout messageLayout;

    @BindView(R.id.test_well_done_icon)
    ImageView messageIcon;

    @BindView(R.id.linear_layout)
    FlowLayout textLayout;

    private TextView placeholderTextView;
    Unbinder unbinder;

    private int heightPlaceholderPx, heightTextPx;

    public FragmentMistake() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mistake, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        Bundle bundle = getArguments();
        // A missing argument bundle is treated like one without an item, so the empty-mistake
        // branch handles both.
        if (bundle == null) bundle = new Bundle();

        Mistake mistake = bundle.getParcelable("item");
        if (mistake != null) {
            this.title(mistake.getTitle());

            messageIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_confirm, null));
            messageLayout.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.bg_green_gradient));
            // The correct answer is lower-cased before display, e.g. "Went" is shown as "went".
            messageText.setText("Correct answer: " + mistake.getCorrectAnswer().toLowerCase());

            buildHeader(mistake);

        } else {
            showMessage(R.string.empty_mistake_detail);
            popBack();
        }
    }

    private void buildHeader(Mistake mistake) {
        // Limit -1 keeps empty pieces, so "{} home" gives ["", " home"] and parts[1] exists even
        // when the marker ends the sentence; the sentence must contain at least one marker for
        // parts[1] to exist.
        String[] parts = mistake.getSentence().split("\\{\\}", -1);

        LayoutInflater inflater = getLayoutInflater();

        // Inflated without a parent and added to the flow layout below between the two text
        // pieces.
        placeholderTextView = (TextView) inflater.inflate(R.layout.layout_test_flying_item, null);
        placeholderTextView.setText(mistake.getIncorrectAnswer());

        TextViewCompat.setAutoSizeTextTypeWithDefaults(placeholderTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        heightPlaceholderPx = ComponentUtils.dp2px(getResources(), R.dimen.revise_block_height);
        heightTextPx = ComponentUtils.dp2px(getResources(), R.dimen.revise_text_size);

        // Pushes the text down by 40% of half the height difference: with a 48 px block and 16 px
        // text, |24 - 8| = 16, times 0.4 gives 6 px after the cast.
        int textTopPadding = (int) (Math.abs(heightPlaceholderPx / 2 - heightTextPx / 2) * 0.4f);

        // The boolean differs between the text before and after the placeholder; the padding value
        // is shared so both sides line up with the placeholder.
        ComponentUtils.buildCommonText(parts[0], inflater, textLayout, true, textTopPadding);

        this.textLayout.addView(placeholderTextView);
        ComponentUtils.buildCommonText(parts[1], inflater, textLayout, false, textTopPadding);

    }

    @Override
    void onLeftItemClick(View v) {
        popBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Mistakes Detail");
    }

    @Override
    void onRightItemClick(View view) {
        // nothing
    }

    @Override
    public void updateUI() {
        this.title("");
        this.setupLeftIcon(true, R.drawable.ic_left_arrow);
        this.setupRightIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
