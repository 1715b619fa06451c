/*
 * Launch activity: once the engine base is set up, it hands itself to SDKWrapper and CocosApi and
 * then lays a full-screen splash image over the content. The splash carries R.id.splash so that
 * later code and the tests can find it by id and remove it.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.game.R;
import com.game.utils.CocosApi;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
        CocosApi.init(this);

        // The splash covers the game view until the game script calls CocosApi.removeSplashImage.
        ImageView splash = new ImageView(this);
        splash.setId(R.id.splash);
        splash.setImageResource(R.drawable.splash);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
