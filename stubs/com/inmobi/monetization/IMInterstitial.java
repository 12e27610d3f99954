package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.commons.InMobi;

import java.util.HashMap;

/*
 * Stand-in for the InMobi SDK's interstitial: ad services are not rebuilt here. A load serves an
 * ad when InMobi is initialized and the placement id is non-empty; a shown ad is watched to its
 * end and dismissed. Leaving the app is the viewer's act and never comes from here. Callbacks
 * arrive on the main looper.
 */
public final class IMInterstitial {

    public enum State {
        INIT, LOADING, READY, ACTIVE
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private State state = State.INIT;
    private IMInterstitialListener listener;
    private IMIncentivisedListener incentivisedListener;

    public IMInterstitial(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public State getState() {
        return state;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void setIMIncentivisedListener(IMIncentivisedListener listener) {
        incentivisedListener = listener;
    }

    public void loadInterstitial() {
        state = State.LOADING;
        handler.post(() -> {
            if (InMobi.isInitialized() && placementId != null && !placementId.isEmpty()) {
                state = State.READY;
                listener.onInterstitialLoaded(this);
            } else {
                state = State.INIT;
                listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
            }
        });
    }

    public void show() {
        if (state != State.READY) {
            return;
        }
        state = State.ACTIVE;
        handler.post(() -> {
            listener.onShowInterstitialScreen(this);
            if (incentivisedListener != null) {
                incentivisedListener.onIncentCompleted(this, new HashMap());
            }
            state = State.INIT;
            listener.onDismissInterstitialScreen(this);
        });
    }
}
