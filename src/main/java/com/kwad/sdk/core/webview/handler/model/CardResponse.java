/*
 * Model for a web card response. The base class fills the plain fields, and parseJson then
 * conditionally applies values from a nested extra object and parses an ad template supplied as a
 * JSON string. Defaults set on the fields mark values that parsing has not provided.
 */
package com.kwad.sdk.core.webview.handler.model;

import androidx.annotation.Nullable;

import com.c.t.dxma;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class CardResponse extends BaseJsonModel {
  public int status;
  public int pageType;
  public int displayType;
  public AdTemplate adTemplate;
  public CardConfig config;

  @Deprecated
  public boolean isCached;
  @Deprecated
  public boolean isLoaded;

  /**
   * Only a displayType of 1 counts as full screen.
   */
  public final boolean isFullScreen() {
    return 1 == displayType;
  }

  public int cardType;

  public String pageUrl;

  public boolean isEnabled = true;

  /**
   * Starting values before parsing: creativeId and adStyle begin at -1, and isEnabled begins as
   * true.
   */
  public long creativeId = -1;

  public int adStyle = -1;

  public boolean hasExtra = false;
  public boolean hasTemplate = false;

  @Override
  public final void parseJson(@Nullable JSONObject json) {
    super.parseJson(json);
    try {
      // 仅当 status 与 cardType 均为 0 时才解析附加信息和广告模板
      if (status != 0 || cardType != 0) {
        return;
      }
      // Values from the nested object overwrite the top-level status and cardType. If that object
      // is absent or lacks an integer, the exception ends parsing through the outer catch, and the
      // template below is not parsed.
      if (json != null && json.has(dxma.o0OO0oOO(new byte[]{}, 37))) {
        JSONObject cardExtraJson = json.optJSONObject(o0OO0oOO.o0OO0oOO(new byte[]{}, 211));
        status = cardExtraJson.getInt(dxma.o0OO0oOO(new byte[]{}, 85));
        cardType = cardExtraJson.getInt(o0OO0oOO.o0OO0oOO(new byte[]{}, 21));
        hasExtra = cardExtraJson.optBoolean(o0OO0oOO.o0OO0oOO(new byte[]{}, 198));
      }
      // With null input, optString throws, and the outer catch swallows that exception.
      String adTemplatesJson = json.optString(dxma.o0OO0oOO(new byte[]{}, 212));
      if (StringUtils.isNullString(adTemplatesJson)) {
        return;
      }
      try {
        // A malformed template string is reported, and adTemplate keeps its previous value because
        // it is assigned only after the JSONObject is built.
        JSONObject jsonObject = new JSONObject(adTemplatesJson);
        adTemplate = new AdTemplate();
        adTemplate.parseJson(jsonObject);
      } catch (JSONException e) {
        ServiceProvider.reportSdkCaughtException(e);
      }
    } catch (Throwable ignore) {
    }
  }
}
