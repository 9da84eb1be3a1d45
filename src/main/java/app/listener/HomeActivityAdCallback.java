package app.listener;

import big.joker.navigationbar.HomeActivity;

/**
 * Ad callback for the home screen. a() does nothing.
 */
public class HomeActivityAdCallback extends d.i.b.b.a.r.a_2 {

    public HomeActivityAdCallback(HomeActivity homeActivity) {
    }

    @Override
    public void a() {

    }

}
