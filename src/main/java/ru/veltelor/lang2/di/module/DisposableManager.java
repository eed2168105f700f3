package ru.veltelor.lang2.di.module;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the running requests of every screen; one instance is shared by all fragments.
 * dispose() cancels what is held so far, and the manager goes on accepting new requests after
 * it.
 */
public class DisposableManager {

    private CompositeDisposable disposables = new CompositeDisposable();

    public synchronized void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * A disposed CompositeDisposable would dispose everything added to it later at once, so a
     * fresh one takes its place.
     */
    public synchronized void dispose() {
        disposables.dispose();
        disposables = new CompositeDisposable();
    }
}
