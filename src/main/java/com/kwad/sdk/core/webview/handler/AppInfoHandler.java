/*
 * Answers a JavaScript bridge call by building a snapshot of SDK, host-app and device details and
 * passing it to the callback's success path. handle ignores its parameter string and calls
 * AppInfo.create on every call, so each reply reflects the state at that moment rather than a
 * cached copy. create reads most values from the SdkConfigProvider service and from utility
 * classes, using the one Context that the provider returns. The handler keeps no fields, so
 * onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.c.t.dxma;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DeviceParamComponents;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkConfigProvider;
import com.kwad.sdk.ui.util.DisplayUtils;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.UuidUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

public final class AppInfoHandler implements JsHandler {

  /**
   * Serializable reply model filled in field by field by create; every field is assigned there
   * except deviceCid, which may keep its default of null.
   */
  @KsJson
  public static final class AppInfo extends BaseJsonModel {
    public String sdkVersion;
    public int sdkVersionCode;
    public String sdkPackage;
    public String sdkFlavor;
    public String apiVersion;
    public int apiVersionCode;
    public int sdkType;
    public String appId;
    public String appName;
    public String appVersion;
    public String channel;
    public String uuid;
    public String deviceCid;
    public String networkType;
    public String osType;
    public String model;
    public String manufacturer;
    public int osFlag;
    public String osVersion;
    public int osApiLevel;
    public String language;
    public String locale;
    public boolean networkConnected;
    public int screenWidth;
    public int screenHeight;
    public String deviceId;
    public String androidId;
    public String oaid;
    public String deviceModelCode;
    public String deviceBrand;
    public int statusBarHeight;
    public int titleBarHeight;

    public static AppInfo create() {
      AppInfo json = new AppInfo();
      // sdk信息
      json.sdkVersion = o0OO0oOO.o0OO0oOO(new byte[]{}, 38);
      // The underscores only group digits, so this int is 30307200.
      json.sdkVersionCode = 3_03_07200;
      json.sdkPackage = dxma.o0OO0oOO(new byte[]{}, 95);
      json.sdkFlavor = dxma.o0OO0oOO(new byte[]{}, 208);
      json.apiVersion = ServiceProvider.get(SdkConfigProvider.class).getApiVersion();
      json.apiVersionCode = ServiceProvider.get(SdkConfigProvider.class).getApiVersionCode();
      json.sdkType = 1;
      // 接入方app信息
      Context context = ServiceProvider.get(SdkConfigProvider.class).getContext();
      json.appVersion = AppUtils.getAppVersion(context);
      json.appName = ServiceProvider.get(SdkConfigProvider.class).getAppName();
      json.appId = ServiceProvider.get(SdkConfigProvider.class).getAppId();
      // Channel is always sent as an empty string.
      json.channel = "";
      // 设备信息
      json.uuid = UuidUtils.getUuid();
      DeviceParamComponents deviceParamComponents = ComponentsManager.get(DeviceParamComponents.class);
      // When no DeviceParamComponents component is available, deviceCid stays null in the reply.
      if (deviceParamComponents != null) {
        json.deviceCid = deviceParamComponents.getDeviceCid();
      }
      // The numeric network type is sent as its decimal string, so a type of 4 becomes "4".
      json.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
      json.osType = SystemUtils.getOsType();
      json.model = SystemUtils.getModel();
      json.manufacturer = SystemUtils.getManufacturer();
      json.osFlag = 1;
      json.osVersion = SystemUtils.getOsVersion();
      json.osApiLevel = SystemUtils.getOsApiLevel();
      json.language = SystemUtils.getLanguage();
      json.locale = SystemUtils.getLocale();
      json.networkConnected = ServiceProvider.get(SdkConfigProvider.class).isNetworkConnected();
      json.deviceId = DeviceIdUtils.getDeviceId();
      json.screenWidth = SystemUtils.getScreenWidth(context);
      json.screenHeight = SystemUtils.getScreenHeight(context);
      json.androidId = DeviceIdUtils.getAndroidId(context);
      json.oaid = DeviceIdUtils.getOaid();
      json.deviceModelCode = DeviceIdUtils.getDeviceModelCode(context);
      json.deviceBrand = DeviceIdUtils.getDeviceBrand(context);
      json.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
      // The title bar height is a fixed 50 dp converted to pixels for this context, so the value
      // scales with screen density.
      json.titleBarHeight = DisplayUtils.dip2px(context, 50.0F);
      return json;
    }
  }

  @Override
  public final void handle(String paramsJson, @NonNull JsCallback callback) {
    // The reply is built and delivered on the calling thread, and paramsJson is never read.
    callback.onSuccess(AppInfo.create());
  }

  @Override
  @NonNull
  public final String getKey() {
    return o0OO0oOO.o0OO0oOO(new byte[]{}, 104);
  }

  @Override
  public final void onDestroy() {

  }
}
