/*
 * Lists lessons as cards whose icon, star rating, colours and status label depend on the lesson's
 * type and on lock state queried per row. onBindViewHolder asks the LessonOpeningObserver whether
 * each lesson is opened and new, then sets the icon and rating in a switch on type. It then calls
 * three helpers for the card background, the status strip background and the status text. The list
 * is fixed at construction, and taps go to the ItemClickListener with the lesson and position.
 */
package ru.veltelor.lang2.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.domain.LessonType;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.utils.TextUtils;

public class AdapterLessons extends RecyclerView.Adapter<AdapterLessons.ViewHolder> {


    /**
     * May be null; a tap is then ignored.
     */
    private final ItemClickListener<RealmLesson> clickListener;
    /**
     * Called without a null check on every bind, so it must be supplied.
     */
    private final LessonOpeningObserver openObserver;
    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private final List<RealmLesson> lessons;


    public AdapterLessons(ItemClickListener<RealmLesson> listener, List<RealmLesson> lessons, LessonOpeningObserver openObserver) {
        this.clickListener = listener;
        this.lessons = lessons;
        this.openObserver = openObserver;
    }

    @NonNull
    @Override
    public AdapterLessons.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_lesson, parent, false);
        return new AdapterLessons.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLessons.ViewHolder holder, int idx) {
        RealmLesson lesson = lessons.get(idx);

        // set listeners
        holder.lessonLayout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(lesson, idx);
            }
        });

        // Lock and new state are not stored here; they are fetched fresh from the observer on each
        // bind.
        boolean isOpened = openObserver.isOpened(lesson, idx);
        boolean isNew = openObserver.isNew(lesson, idx);
        holder.title.setText(lesson.getName());

        // Hidden by default because a recycled holder may still show the star from an opened TEST
        // card; only that branch shows it again.
        holder.star.setVisibility(View.GONE);
        switch (lesson.getTypeEnum()) {

            // TEST and PROGRESS share this case and are split inside. An opened TEST gets an arrow
            // and a rating, a locked TEST gets a padlock, and PROGRESS always gets a check mark
            // whether opened or not.
            case TEST:
            case PROGRESS:
                if (lesson.getTypeEnum() == LessonType.TEST && isOpened) {
                    int idLesson = lesson.getId();
                    // Both counts are floats, so the division keeps its fraction: 7 correct out of
                    // 10 sentences gives 0.7, which TextUtils.fixRate turns into the star rating.
                    // With zero sentences, the float division yields NaN or Infinity instead of
                    // throwing.
                    float correctCount = openObserver.getCorrectAnswers(idLesson);
                    float count = lesson.countSentences();
                    float rate = correctCount / count;

                    holder.icon.setImageResource(R.drawable.ic_right_arrow);

                    holder.star.setRating(TextUtils.fixRate(rate));
                    holder.star.setVisibility(View.VISIBLE);
                } else if (lesson.getTypeEnum() == LessonType.TEST && !isOpened) {
                    holder.icon.setImageResource(R.drawable.ic_padlock);
                } else {
                    holder.icon.setImageResource(R.drawable.ic_check_mark);
                }

                break;
            // STUDY and any other type show an arrow when opened and a padlock otherwise.
            default:
                if (isOpened) {
                    holder.icon.setImageResource(R.drawable.ic_right_arrow);
                } else {
                    holder.icon.setImageResource(R.drawable.ic_padlock);
                }

                break;
        }


        setLayoutBackground(holder.lessonLayout, lesson.getTypeEnum());
        // The helper takes a closed flag, so the opened state is inverted here.
        setStatusLayoutBackground(holder.statusLayout, lesson.getTypeEnum(), !isOpened);
        setStatusTitle(holder.statusTitle, lesson, isOpened, isNew);
    }

    /**
     * PROGRESS always reads "check". Other types read "locked", "start" or "redo" in that order of
     * precedence, so a lesson that is locked and also new shows "locked".
     */
    private void setStatusTitle(TextView titleView, RealmLesson lesson, boolean isOpened, boolean isNew) {
        switch (lesson.getTypeEnum()) {

            case PROGRESS:
                titleView.setText(R.string.check);

              break;
            default:
                if (!isOpened) {
                    titleView.setText(R.string.locked);
                } else if (isNew) {
                    titleView.setText(R.string.start);
                } else {
                    titleView.setText(R.string.redo);
                }
                break;
        }
    }

    /**
     * The colour is picked by type alone: pink for PROGRESS, blue for TEST, and bluegrass for
     * STUDY and anything else.
     */
    private void setLayoutBackground(View layout, LessonType type) {
        int resId;
        switch (type) {
            case PROGRESS:

                resId = R.drawable.bg_lesson_pink;
                break;
            case TEST:
                resId = R.drawable.bg_lesson_blue;
                break;
            default:
                resId = R.drawable.bg_lesson_bluegrass;
                break;

        }
        layout.setBackgroundResource(resId);
    }

    /**
     * Only TEST and STUDY use the closed flag to pick the locked strip. PROGRESS is always pink,
     * and any other type always gets the open strip.
     */
    private void setStatusLayoutBackground(View layout, LessonType type, boolean closed) {

        int resId;

        switch (type) {
            case PROGRESS:
                resId = R.drawable.bg_lesson_status_pink;
                break;
            case TEST:
            case STUDY:
                if (closed) {
                    resId = R.drawable.bg_lesson_status_locked;
                } else {
                    resId = R.drawable.bg_lesson_status_open;
                }
                break;
            default:
                resId = R.drawable.bg_lesson_status_open;
                break;
        }

        layout.setBackgroundResource(resId);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a row.
        return lessons == null ? 0 : lessons.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lesson_title)
        TextView title;
        @BindView(R.id.lesson_icon)
        ImageView icon;
        @BindView(R.id.lesson_layout)
        LinearLayout lessonLayout;
        @BindView(R.id.lesson_status_layout)
        RelativeLayout statusLayout;
        @BindView(R.id.lesson_status_title)
        TextView statusTitle;
        @BindView(R.id.rating_star)
        SimpleRatingBar star;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplies state the adapter does not keep. It reports lock and new flags by lesson and
     * position, and the correct-answer count by lesson id, which becomes the numerator of the star
     * rating.
     */
    public interface LessonOpeningObserver {
        boolean isOpened(RealmLesson lesson, int idx);

        boolean isNew(RealmLesson lesson, int idx);

        float getCorrectAnswers(int lessonId);
    }
}
