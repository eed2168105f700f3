/*
 * Shows the list of levels and, each time the screen resumes, brings local data in line with the
 * server before refreshing the list. onResume starts the Firebase token, lesson/progress and
 * notification syncs, each subscribed on the io scheduler, handled on the main thread and tracked
 * by the injected DisposableManager. executeSyncLessons is the hub: when no levels are stored it
 * first loads a bundled JSON pack, then calls itself again to query the server, and each
 * successful response recalculates lesson statuses and rebinds the adapter. The purchase flag
 * lives in the repository and is copied into the adapter; tapping any level past position 0 while
 * not bought starts a purchase instead of opening it.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.checkout.Checkout;

import ru.veltelor.lang2.BuildConfig;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.business.PresetLessonStatusResolver;
import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.remote.BaseResponse;
import ru.veltelor.lang2.datasource.remote.response.SyncResponse;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.ui.adapter.AdapterLevels;
import ru.veltelor.lang2.ui.adapter.ItemClickListener;
import ru.veltelor.lang2.ui.component.EmptyBillingListener;
import ru.veltelor.lang2.utils.NetworkHelper;

import timber.log.Timber;

public class FragmentLevels extends BaseFragment implements ItemClickListener<RealmLevel> {

    /**
     * Sentinel error code put on a response built when no Context is available; executeSyncLessons
     * treats it as a signal to run again instead of reporting an error.
     */
    private final int NEED_LOADING = -123;
    /**
     * Default passed to getSyncActualDate when no sync date has been stored yet; only
     * executeSyncLessons reads it.
     */
    private static final int PREDEFINED_SAVED_DATA_PACK=1528455089;
    @Inject
    API api;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;
    Unbinder unbinder;
    private MaterialDialog progressDialog;

    @Inject
    Checkout checkout;

    @Inject
    DisposableManager disposableManager;
    @Inject
    Gson gson;
    @Inject
    Repository repo;

    AdapterLevels mAdapter;

    /**
     * Kept for the fragment's lifetime; updateStatuses sets its bought flag before each resolve,
     * so the flag always reflects the repository at that moment.
     */
    private final PresetLessonStatusResolver lessonStatusResolver = new PresetLessonStatusResolver();
    private int clickOn;

    public FragmentLevels() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_list, container, false);
        this.unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The adapter starts from whatever levels are already stored, which may be none on first
        // launch; executeSyncLessons replaces the data later. Levels are shown as unlocked when
        // bought or when the build flag opens all lessons.
        mAdapter = new AdapterLevels(this, repo.findAllLevels(), repo.isBought() || BuildConfig.OPEN_LESSON, v.getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Non-cancelable spinner shared by showProgress and hideProgress; it is built once per
        // view and only hidden, not rebuilt, between syncs.
        this.progressDialog = new MaterialDialog.Builder(v.getContext())
                .progress(true, 100)
                .content(R.string.updating_please_wait)
                .cancelable(false)
                .build();

        // Both success paths store the purchase, recalculate lesson statuses and unlock the
        // adapter; they differ only in the message and in whether statuses are recalculated before
        // or after the flag is saved.
        this.setBillingListener(new EmptyBillingListener() {
            @Override
            public void onSuccess() {
                showMessage(R.string.successful_purchase);
                updateStatusesWithNotify();
                repo.setIsBought(true);
                mAdapter.setBought(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void alreadyOwned() {
                showMessage(R.string.already_owned);
                repo.setIsBought(true);
                updateStatusesWithNotify();
                mAdapter.setBought(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancelledByUser() {
                showMessage(R.string.purchase_cancelled);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, so the dialog is shown and hidden around a single
     * status recalculation.
     */
    private void updateStatusesWithNotify() {
        showProgress(true);
        updateStatuses(repo.findAllLevels());
        hideProgress();
    }

    /**
     * Re-applies the bought flag to the adapter every 300 ms, count + 1 times in total: update(7)
     * fires eight times, at 300, 600, ... 2400 ms. The adapter is only touched when the repository
     * already reports a purchase, so a purchase recorded shortly after resume still unlocks the
     * list.
     */
    private void update(int count) {
        new Handler().postDelayed(() -> {
            if (mAdapter != null && repo != null && repo.isBought()) {
                mAdapter.setBought(repo.isBought());
                mAdapter.notifyDataSetChanged();
            }
            if (count > 0){
                update(count - 1);
            }
        }, 300);
    }

    @Override
    public void updateUI() {
        setupLeftIcon(true, isUserLogined() ? R.drawable.ic_exit : R.drawable.ic_enter);
        setupRightIcon(true, R.drawable.ic_mybell);
        // The title gets 1.7 times the configured padding; for a 20 px dimension that is 34 px
        // after the int cast.
        title(R.string.slogan, (int) (getResources().getDimension(R.dimen.title_padding_value) * 1.7));
        leftBadgeCount((int) repo.countUnreadNotifications());
    }

    @Override
    void onLeftItemClick(View view) {
        // Logged-in users must confirm before their data is cleared; anonymous users go straight
        // to the login screen.
        if (isUserLogined()) {
            new MaterialDialog.Builder(view.getContext())
                    .content(R.string.are_you_sure_to_exit)
                    .cancelable(true)
                    .negativeText(R.string.no)
                    .positiveText(R.string.sure)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .onPositive((dialog, which) -> {
                        clearUserData();
                        dialog.dismiss();
                        gotoLogin();
                    }).show();
        } else {
            gotoLogin();
        }
    }

    @Override
    public void onPause() {
        // The dialog cannot be cancelled by the user, so it is closed here whenever the fragment
        // pauses.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    void onRightItemClick(View view) {
        addFragment(FragmentNotificationsList.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbinding, recyclerView is null, which is why delayed callbacks such as
        // fitLevelsByHeight check it.
        unbinder.unbind();
    }

    @Override
    public void onClick(RealmLevel realmLevel, int position) {
        Timber.d("Position %d. Bought = %b. Promocode = %b", position, repo.isBought(), repo.getPromoCodeActivated());
        // The first level is always open; any other position opens only when getIsBought is true,
        // otherwise a purchase flow is started.
        if (position == 0 || getIsBought()) {
            startLevel(realmLevel, position);
            mAdapter.notifyDataSetChanged();
        } else {
            buy();
        }
    }

    /**
     * The "first" argument marks the level at position 0, the one that stays free without a
     * purchase.
     */
    private void startLevel(RealmLevel realmLevel, int position) {
        Bundle args = new Bundle();
        args.putInt("id", realmLevel.getId());
        args.putString("title", realmLevel.getName());
        args.putBoolean("first", position == 0);
        addFragment(FragmentLessons.class, args);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The three syncs are started one after another without waiting for each other; their
        // network calls run in parallel.
        syncFirebase();
        syncData();
        syncNotifications();
        sendTrack("Levels");

        // Offline, the stored bought flag is kept; online it is reset to the promo-code state
        // before restorePurchases runs, so a purchase must be confirmed again to stay unlocked.
        if (NetworkHelper.isNetworkAvailable(getContext())) {
            repo.setIsBought(repo.getPromoCodeActivated());
            mAdapter.setBought(repo.isBought());
            mAdapter.notifyDataSetChanged();
            restorePurchases();
        }

        update(7);

        // The first fit waits for the next layout pass so the RecyclerView has a real height;
        // later fits repeat it in case the height changes.
        recyclerView.post(this::fitLevelsByHeight);

        fitLevels();
    }

    private void fitLevels() {
        fitLevels(350, 750);
    }

    /**
     * Posts one fit every 200 ms from delay up to, but not including, stop: (350, 750) gives fits
     * at 350 and 550 ms, (350, 1500) gives six fits from 350 to 1350 ms.
     */
    private void fitLevels(int delay, int stop) {
        for (int i = delay; i < stop; i += 200) {
            new Handler().postDelayed(this::fitLevelsByHeight, i);
        }
    }

    private void syncFirebase() {
        // With no stored token, a new one is requested asynchronously and sent once it arrives;
        // the remote update below still runs at once for any token already stored.
        if (!repo.hasFirebaseToken()) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                if (token != null) {
                    repo.updateFirebaseToken(token);
                    syncFirebaseUpdateTokenRemote();
                }
            });
        }

        syncFirebaseUpdateTokenRemote();

    }

    private void syncFirebaseUpdateTokenRemote() {
        // The send happens only while the repository says the token still needs sending, and only
        // for a non-empty token; a zero error code clears that need by recording the send status.
        if (repo.isShouldUpdateFirebaseToken()) {
            String firebaseToken = repo.getFirebaseToken();
            if (!TextUtils.isEmpty(firebaseToken)) {
                // A logged-in user's token is tied to the account, otherwise it is sent
                // anonymously.
                Observable<BaseResponse> subscription =
                        repo.isUserLogined() ?
                                api.subscribeUserWithFirebase(repo.getToken(""), firebaseToken) :
                                api.sendAnonymousFirebaseToken(firebaseToken);
                disposableManager.add(subscription
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getErrorCode() == 0) {
                                repo.setFirebaseTokenSendStatus(true);
                            } else {
                                handleUnsuccessCode(response);
                            }
                        }, this::handleNetworkError));
            }
        }
    }

    /**
     * 1. Берем дату: если еще не быль уроков, то берем с апи, если уже были - выполняем обновление уроков на сервере
     */
    private void syncData() {
        // Guests skip progress upload and lesson-status pushes and only pull lesson data.
        if (repo.isUserLogined()) {
            Long actualDate = repo.getSyncActualDate(0L);
            // A stored date of 0 means no sync has happened yet, so a full forced sync runs first
            // and local changes are not pushed.
            if (actualDate == 0L) {
                executeSyncLessons(true);
            } else {
                syncProgresses();
                String token = repo.getToken(null);
                List<RealmLesson> lessonsUpdatable = repo.findAllLessonsWithStatusAndNeedSyncing(LessonStatus.REDO.getSerializeName());

                if (lessonsUpdatable != null && !lessonsUpdatable.isEmpty()) {
                    // Builds a comma-separated id list, e.g. lessons 3, 7 and 12 give "3,7,12",
                    // with the comma added only before the second and later ids.
                    StringBuilder lessonIds = new StringBuilder();
                    for (RealmLesson lesson : lessonsUpdatable) {
                        if (lessonIds.length() > 0) {
                            lessonIds.append(',');
                        }
                        lessonIds.append(lesson.getId());
                    }

                    disposableManager.add(api.updateLessonsStatus(lessonIds.toString(), LessonStatus.REDO.getSerializeName(), token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(this::executeSyncLessons)
                            .subscribe(response -> {
                                if (response.getErrorCode() == 0) {
                                    // Only on success are the lessons marked as no longer needing
                                    // sync; on failure they stay flagged and are sent again on the
                                    // next resume.
                                    for (RealmLesson lesson : lessonsUpdatable) {
                                        repo.setLessonUpdatingStatus(lesson.getId(), false);
                                    }
                                } else {
                                    handleUnsuccessCode(response);
                                }
                            }, this::handleNetworkError));
                } else {
                    executeSyncLessons();
                }
            }
        } else {
            executeSyncLessons();
        }
    }

    private void executeRemoveProgresses(String token) {
        if (!TextUtils.isEmpty(token) && repo != null) {
            // One delete request per progress; the local record is removed both on success and on
            // a network error, so a failed delete is not retried.
            List<RealmProgress> progresses = repo.findAllNeedToDeleteProgresses();
            if (progresses != null && !progresses.isEmpty()){
                for (RealmProgress progress : progresses) {
                    Integer lessonId = progress.getLessonId();
                    disposableManager.add(api.deleteProgress(lessonId, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(handler -> repo.deleteProgressForLessonIdAndSynced(lessonId), throwable -> repo.deleteProgressForLessonIdAndSynced(lessonId)) );
                }
            }
        }
    }

    /**
     * Отправка результатов на сервер для пользователя, который сестили.
     */
    private void syncProgresses() {
        List<RealmProgress> progresses = repo.findAllProgressesUnsynced();
        String token = repo.getToken(null);
        if (progresses != null && !progresses.isEmpty()) {
            for (RealmProgress progress : progresses) {
                // One request per unsynced progress, all running in parallel; each progress is
                // marked synced and saved only after its own successful response.
                disposableManager.add(api.updateProgress(progress.getLessonId(),
                        progress.getCorrectAnswers(),
                        progress.getIncorrectAnswers(),
                        progress.getSkipped(),
                        progress.getSentencesMistakesIds(),
                        progress.getSentencesMistakesTitles(),
                        progress.getScore(),
                        progress.getTime(),
                        token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getErrorCode() == 0) {
                                progress.setSynced(true);
                                repo.save(progress);
                            } else {
                                handleUnsuccessCode(response);
                            }
                        }, this::handleNetworkError));
            }
        }
    }

    /**
     * Reads the raw resource line by line and appends '\n' after every line, including the last;
     * on an IOException it returns null. The try-with-resources closes the reader and the
     * underlying stream.
     */
    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        String line;
        StringBuilder text = new StringBuilder();

        try (BufferedReader buffreader = new BufferedReader(inputreader)) {
            while (( line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }

    private void executeSyncLessons() {
        executeSyncLessons(false);
    }

    private void executeSyncLessons(boolean isForcible) {
        String token = repo.getToken(null);
        //при локальной синхронизации мы всегда будем начинать с даты первой люции
        Long actualDate = repo.getSyncActualDate(PREDEFINED_SAVED_DATA_PACK);

        // An empty level table means the bundled pack must be loaded before anything can be shown.
        boolean needStartSync = !repo.hasAnyLevels();

        Observable<SyncResponse> subscription;

        if (needStartSync) {
            // observeOn(mainThread) comes before map, so the raw file is read and parsed on the
            // main thread even though subscribeOn(io) is set below.
            subscription = Observable.just(getContext())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(context -> {
                        SyncResponse response;
                        if (context == null) {
                            response = new SyncResponse();
                            response.setErrorCode(NEED_LOADING);
                        } else {
                            String json = readRawTextFile(context, R.raw.pack);
                            response = gson.fromJson(json, SyncResponse.class);
                            response.setLocal(true);
                        }
                        return response;
                    });
            // The remote-synced flag is cleared so showProgress keeps the dialog up for a
            // logged-in user until the server sync completes.
            repo.setRemoteSynced(false);
        } else {
            subscription = api.sync(actualDate, token);
        }

        // The dialog is forced on only for the first local load; otherwise showProgress decides.
        showProgress(needStartSync);
        disposableManager.add(subscription
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getErrorCode() == 0) {
                        // Every successful response, local or remote, is saved, then statuses are
                        // recalculated and the adapter gets the fresh levels and several height
                        // fits.
                        repo.saveAndUpdateSyncResponse(response);
                        List<RealmLevel> levels = repo.findAllLevels();
                        updateStatuses(levels);
                        mAdapter.setData(levels);
                        fitLevels(350, 1500);
                        mAdapter.notifyDataSetChanged();
                        executeRemoveProgresses(token);

                        // After the bundled pack is stored, the method runs again so the server
                        // sync follows; the dialog stays visible until a remote response arrives.
                        if (response.isLocal()) {
                            executeSyncLessons(true);
                        } else {
                            hideProgress();
                            repo.setRemoteSynced(true);
                        }
                    } else {
                        // A missing Context retries the whole sync instead of showing an error.
                        if (response.getErrorCode() == NEED_LOADING) {
                            executeSyncLessons(true);
                        } else {
                            hideProgress();
                            handleUnsuccessCode(response);
                        }
                    }
                }, throwable -> {
                    hideProgress();
                    handleNetworkError(throwable);
                }));
    }

    private void updateStatuses(List<RealmLevel> levels) {
        // Only lessons still NOT_SET or LOCKED are resolved, so lessons with any other status keep
        // it; the list is saved after resolve so the new statuses persist.
        List<RealmLesson> lessons = repo.findAllLessonsWithStatuses(
                LessonStatus.NOT_SET.getSerializeName(),
                LessonStatus.LOCKED.getSerializeName());

        lessonStatusResolver.setBought(repo.isBought());
        lessonStatusResolver.resolve(lessons, levels);

        repo.saveAll(lessons);
    }

    private void syncNotifications() {
        String token = repo.getToken(null);
        // Without a stored date, the current time in seconds is used, e.g. 1 700 000 000 500 ms
        // becomes 1 700 000 000.
        Long actualDate = repo.getNotificationsActualDate(System.currentTimeMillis()/1000);
        disposableManager.add(api.getNotifications(token, actualDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getErrorCode() == 0) {
                        // The server's actual date is stored with the notifications, and the badge
                        // is recounted from the repository afterwards.
                        repo.saveAllNotifications(response.getData(), response.getActualDate());
                        leftBadgeCount((int) repo.countUnreadNotifications());
                    } else {
                        handleUnsuccessCode(response);
                    }
                }, this::handleNetworkError));
    }

    private void gotoLogin() {
        setToTopFragment(FragmentAuthorization.class);
    }

    public boolean isUserLogined() {
        return repo.isUserLogined();
    }

    private void hideProgress() {
        progressDialog.hide();
    }

    private void showProgress(boolean isForcible) {
        // The dialog appears when forced or when the list is empty; with a non-empty list it
        // appears only for a logged-in user whose remote sync has not finished.
        if (isForcible || mAdapter.getItemCount() <= 0) {
            progressDialog.show();
        } else {
            if (repo.isUserLogined() && !repo.isRemoteSynced()) {
                progressDialog.show();
            }
        }
    }

    public boolean getIsBought() {
        return repo.isBought() || BuildConfig.OPEN_LESSON;
    }

    private void fitLevelsByHeight() {
        // Both fields can be null when a delayed post fires after the view is destroyed.
        if (mAdapter != null && recyclerView != null) {
            mAdapter.fitFullHeight(recyclerView.getHeight());
        }
    }
}
