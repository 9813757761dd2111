/*
 * Bridges scene callbacks to the reward flow. On bind it registers itself with SceneRegistry when
 * the template has a scene and the local config enables scenes, then relays each callback to the
 * callbacks held by rewardContext. Scene results pass only when non-empty and the first result's
 * template can play a reward, and that template's scene key and value are saved before the relay;
 * errors and request results are relayed without filtering.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.c.t.dxma;
import com.kwad.components.core.scene.SceneRegistry;
import com.kwad.components.core.scene.SceneResult;
import com.kwad.sdk.core.local.LocalConfigHelper;
import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

/**
 * 场景化监听 Presenter
 */
public final class SceneListenerPresenter extends BasePresenter implements SceneRegistry.SceneCallback {
    /**
     * Registration happens only here and needs both a scene on the template and scenes enabled in
     * local config.
     */
    @Override
    public final void onBind() {
        super.onBind();
        //是否支持场景化：true 支持，false 不支持
        final boolean sceneEnabled = LocalConfigHelper.isSceneEnabled();
        KsLogger.d(dxma.o0OO0oOO(new byte[]{}, 12),
                o0OO0oOO.o0OO0oOO(new byte[]{}, 123) + sceneEnabled);
        final SceneImpl scene = mAdTemplate.mAdScene;
        if (scene != null && sceneEnabled) {
            SceneRegistry.register(scene, this);
        }
    }

    @Override
    public final void onSceneResult(@Nullable List<SceneResult> sceneResults) {
        if (sceneResults == null || sceneResults.size() == 0) {
            return;
        }
        KsLogger.d(o0OO0oOO.o0OO0oOO(new byte[]{}, 181),
                o0OO0oOO.o0OO0oOO(new byte[]{}, 37) + sceneResults.size());
        final AdTemplate adTemplate = sceneResults.get(0).getAdTemplate();
        final boolean canPlayReward = AdTemplateHelper.canPlayReward(adTemplate);
        final List<SceneRegistry.SceneCallback> sceneCallbacks =
                rewardContext.getSceneCallbacks();
        if (canPlayReward) {
            String sceneKey = AdTemplateHelper.getSceneKey(adTemplate);
            String sceneValue = AdTemplateHelper.getSceneValue(adTemplate);
            LocalConfigHelper.saveSceneInfo(sceneKey, sceneValue);
            if (sceneCallbacks != null) {
                for (SceneRegistry.SceneCallback sceneCallback : sceneCallbacks) {
                    sceneCallback.onSceneResult(sceneResults);
                }
            }
        }
    }

    /**
     * Forwarded to each callback without filtering; a null callback list is skipped.
     */
    @Override
    public final void onError(int errorCode, String errorMsg) {
        final List<SceneRegistry.SceneCallback> sceneCallbacks =
                rewardContext.getSceneCallbacks();
        if (sceneCallbacks != null) {
            for (SceneRegistry.SceneCallback sceneCallback : sceneCallbacks) {
                sceneCallback.onError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public final void onRequestResult(int resultCode) {
        final List<SceneRegistry.SceneCallback> sceneCallbacks =
                rewardContext.getSceneCallbacks();
        if (sceneCallbacks != null) {
            for (SceneRegistry.SceneCallback sceneCallback : sceneCallbacks) {
                sceneCallback.onRequestResult(resultCode);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
