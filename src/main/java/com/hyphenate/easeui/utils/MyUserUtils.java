/*
 * Resolves a chat user name to a display nickname and avatar. It looks first in the ACache store
 * keyed by that name and otherwise posts the name to the backend's getUserByLoginName endpoint. A
 * parsed response becomes a User that is written to the cache under the same key and then
 * rendered, so later calls for that name skip the network. Photo paths are relative and are joined
 * to baseUrl before Glide loads them. An empty photo or nickname falls back to the default avatar
 * drawable or the raw user name.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.User;
import com.raldetix.dayingjia.utils.ACache;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUserUtils {
	/**
	 * Backend root read from a system property, falling back to the built-in default; it needs a
	 * trailing slash because both the endpoint path and photo paths are appended to it directly.
	 */
	private static String baseUrl=System.getProperty("dayingjia.base_url", "http://www.app-backend.example/");
	/**
	 * Sets the avatar for the given user name, loading the user from the server if not cached.
	 * @param username
	 */
	public static void setUserAvatar(final Context context, final String username, final ImageView userAvatarView) {

		// Any non-null cached object is later cast to User, so only User values may be stored
		// under a user-name key.
		final Object cache = ACache.get(context).getAsObject(username);
		if (cache==null){
			OkHttpUtils
					.post()
					.addParams("loginName", username)
					.url(baseUrl + "login/getUserByLoginName")
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e,int id) {

						}
						@Override
						public void onResponse(String response,int id) {
							Log.i("devlog",response);
							// If nickName or photo is absent from the JSON, getString throws, so
							// nothing is cached and the view is left as it was.
							try {
								JSONObject jsonObject=new JSONObject(response);
								String nickName=jsonObject.getString("nickName");
								String photo=jsonObject.getString("photo");
								User user=new User();
								user.setNickName(nickName);
								user.setPhoto(photo);
								ACache.get(context).put(username,user);
								// An empty photo string means no uploaded image, so the bundled
								// default is shown instead of requesting baseUrl alone.
								if (user.getPhoto().equals("")){
									Glide.with(context).load(R.drawable.ease_default_avatar).transform(new GlideCircleTransform(context)).into(userAvatarView);
								}else {
									Glide.with(context).load(baseUrl + user.getPhoto()).transform(new GlideCircleTransform(context)).error(R.drawable.ease_default_avatar).into(userAvatarView);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}else {
			User user= (User) cache;

			if (user.getPhoto().equals("")){
				Glide.with(context).load(R.drawable.ease_default_avatar).transform(new GlideCircleTransform(context)).into(userAvatarView);
			}else {
				Glide.with(context).load(baseUrl + user.getPhoto()).transform(new GlideCircleTransform(context)).error(R.drawable.ease_default_avatar).into(userAvatarView);
			}
		}



	}
	
	public static void setUserNick(final Context context, final String username, final TextView usernameView) {
		// A null view skips both the cache lookup and the request, so nothing is fetched or
		// cached.
		if(usernameView != null){
			final Object cache = ACache.get(context).getAsObject(username);
			if (cache==null){
				OkHttpUtils
						.post()
						.addParams("loginName", username)
						.url(baseUrl + "login/getUserByLoginName")
						.build()
						.execute(new StringCallback() {
							@Override
							public void onError(Call call, Exception e,int id) {
								Log.i("devlog","");
							}
							@Override
							public void onResponse(String response,int id) {
								Log.i("devlog",response);
								try {
									JSONObject jsonObject=new JSONObject(response);
									String nickName=jsonObject.getString("nickName");
									String photo=jsonObject.getString("photo");
									User user=new User();
									user.setNickName(nickName);
									user.setPhoto(photo);
									ACache.get(context).put(username,user);
									if (user.getNickName().equals("")){
										usernameView.setText(username);
									}else {
										usernameView.setText(user.getNickName());
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
			}else {
				User user= (User) cache;
				if (user.getNickName().equals("")){
					usernameView.setText(username);
				}else {
					usernameView.setText(user.getNickName());
				}
			}
		}
		
	}
	
	/**
	 * Returns the cached nickname, or the user name if nothing is cached.
	 */
	public static String getUserName(Context context,String username){
		final Object cache = ACache.get(context).getAsObject(username);
		if (cache!=null){
			User user= (User) cache;
			// The cached nickname replaces the argument even when it is empty; only a cache miss
			// returns the user name unchanged.
			username=user.getNickName();
		}
		return username;
	}

}
