/*
 * The agreement pages in the stand-in for the app's server, which the app opens in a WebView
 * (module_user UserKitUtils): outside production they are on the API's host at port 7100, which
 * StandInServer serves as well; the language parameter is read but there is one language.
 *   GET /User_Agreement, /Privacy_Policy, /MBean_Recharge_Agreement  ?language -> the page
 */
package com.dorrilix.server;

final class Pages {
  private Pages() {}

  static void routes(Routes r) {
    page(r, "/User_Agreement", "user-agreement.html");
    page(r, "/Privacy_Policy", "privacy-policy.html");
    page(r, "/MBean_Recharge_Agreement", "mbean-recharge-agreement.html");
  }

  private static void page(Routes r, String path, String file) {
    r.get(path, c -> new Call.Raw(200, Seed.contentType(file), Seed.bytes("files/pages/" + file)));
  }
}
