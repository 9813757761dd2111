/*
 * Model for extra card information. parseJson lets the base class fill the declared fields, then
 * parses an ad template that arrives as a JSON string nested inside the object.
 */
package com.kwad.sdk.core.webview.handler.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class CardExtra extends BaseJsonModel {

  public String extra;

  public String extraData;
  public AdTemplate adTemplate;

  /**
   * An empty template string leaves adTemplate unchanged. A malformed one is reported through
   * reportSdkCaughtException and also leaves it unchanged, because the assignment comes after the
   * JSONObject is built. Any other Throwable, such as the exception optString raises on null
   * input, is swallowed.
   */
  @Override
  public final void parseJson(@Nullable JSONObject json) {
    super.parseJson(json);

    try {
      String adTemplatesJson = json.optString(o0OO0oOO.o0OO0oOO(new byte[]{}, 231));
      if (StringUtils.isNullString(adTemplatesJson)) {
        return;
      }
      try {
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
