package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixdador.centuryedcation.provider.AppPurchaseServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The route group "app" of the app's @Route classes, in the form arouter-compiler generates it (no annotation
 * processor runs in this build); SDKInitHelper adds it to ARouter at start. */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/provider/purchase", RouteMeta.build(RouteType.PROVIDER, AppPurchaseServiceImpl.class, "/app/provider/purchase", "app", null, -1, -2147483648));
  }
}
