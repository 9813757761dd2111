/*
 * Checks how SceneListenerPresenter links a page to SceneRegistry. After bind, the test drives by
 * hand the callback the registry holds for the page's scene. It then asserts what reaches the
 * page's own scene callbacks and what is saved in LocalConfigHelper preferences.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.scene.SceneRegistry;
import com.kwad.components.core.scene.SceneResult;
import com.kwad.sdk.AdSdk;
import com.kwad.sdk.core.local.LocalConfigHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneListenerPresenterTest {
    private final List<String> pageEvents = new ArrayList<>();
    private final RewardPresenter page = new RewardPresenter();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "app-1", "Demo");
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.mAdScene = new SceneImpl();
        // Records each call as text, so the order and count of forwarded results, errors and
        // request codes can be compared as one list.
        page.getSceneCallbacks().add(new SceneRegistry.SceneCallback() {
            @Override
            public void onSceneResult(@Nullable List<SceneResult> sceneResults) {
                pageEvents.add("results " + sceneResults.size());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                pageEvents.add("error " + errorCode);
            }

            @Override
            public void onRequestResult(int resultCode) {
                pageEvents.add("request " + resultCode);
            }
        });
    }

    /**
     * Builds a result template whose sceneValue comes from its key, so "level" gives
     * "value-of-level" and the saved value shows which template was stored.
     */
    private static AdTemplate result(boolean canPlayReward, String sceneKey) {
        AdTemplate template = new AdTemplate();
        template.canPlayReward = canPlayReward;
        template.sceneKey = sceneKey;
        template.sceneValue = "value-of-" + sceneKey;
        return template;
    }

    @Test
    public void sceneResultsReachThePageAndSaveTheScene() {
        new SceneListenerPresenter().bind(page);
        SceneRegistry.SceneCallback registered = SceneRegistry.getCallback(page.mAdTemplate.mAdScene);
        // Only the first result, which can play the reward, reaches the page as "results 1" and is
        // saved under its key; the shop result does neither.
        registered.onSceneResult(List.of(new SceneResult(result(true, "level"))));
        registered.onSceneResult(List.of(new SceneResult(result(false, "shop"))));
        // Error and request codes pass through unchanged.
        registered.onError(-3, "timeout");
        registered.onRequestResult(2);
        assertEquals(List.of("results 1", "error -3", "request 2"), pageEvents);
        assertEquals("value-of-level", LocalConfigHelper.getPreferences(app).getString("level", null));
        assertNull(LocalConfigHelper.getPreferences(app).getString("shop", null));
    }

    @Test
    public void scenesOffRegisterNothing() {
        // commit writes synchronously, so bind already sees scenes turned off.
        LocalConfigHelper.getPreferences(app).edit().putBoolean(LocalConfigHelper.KEY_SCENE_ENABLED, false).commit();
        SceneListenerPresenter presenter = new SceneListenerPresenter();
        presenter.bind(page);
        assertNull(SceneRegistry.getCallback(page.mAdTemplate.mAdScene));
        LocalConfigHelper.getPreferences(app).edit().putBoolean(LocalConfigHelper.KEY_SCENE_ENABLED, true).commit();
        presenter.bind(page);
        // Once scenes are on, binding again registers the presenter itself as the scene's
        // callback.
        assertSame(presenter, SceneRegistry.getCallback(page.mAdTemplate.mAdScene));
    }
}
