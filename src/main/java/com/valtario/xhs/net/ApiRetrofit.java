/*
 * Builds a Retrofit client whose OkHttp stack adds client headers and the saved token to each
 * request and checks each response that has a typed body for code 2. getDefault loads the token
 * into a static field and then builds a new instance, whose constructor picks the base URL and
 * builds Retrofit through createRetrofitBuilder and createOkHttpClientBuilder. getApi caches one
 * service proxy per interface. On code 2 the saved login data is cleared, an event is posted and
 * the login screen is opened.
 */
package com.valtario.xhs.net;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.SPUtil;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("all")
public class ApiRetrofit {
    /**
     * Shared by all instances and interceptors and set only in getDefault, so a token saved later
     * is sent only after getDefault runs again; when it is null, no token header is sent.
     */
    private static String mUserToken;//用户token

    public Retrofit retrofit;

    /**
     * Each call rereads the token and then returns a new instance with its own Retrofit, OkHttp
     * client and empty service cache.
     */
    public static ApiRetrofit getDefault(Context context) {
        mUserToken = SPUtil.getSPUtils(context).getString("token", null);
        return new ApiRetrofit(context);
    }

    public Retrofit.Builder createRetrofitBuilder(Context context,String basicUrl) {
        return new Retrofit.Builder()
                .baseUrl(basicUrl)
                .client(createOkHttpClientBuilder(context).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    private ArrayMap<Class, Object> mApis;

    @RequiresApi(api = 19)
    public <T> T getApi(Class<T> service) {
        if (mApis == null) {
            mApis = new ArrayMap<>();
        }
        // The first request for a class creates its proxy and later requests reuse it, but only
        // within this instance.
        if (mApis.get(service) == null) {
            mApis.put(service, retrofit.create(service));
        }
        return (T) mApis.get(service);
    }

    /**
     * The two branches differ only in the default base URL, and retrofit is set before getApi can
     * use it.
     */
    protected ApiRetrofit(Context context) {
        // The same flag that picks the base URL also switches off the HttpLog output; the system
        // property xhs.api.url, when set, points the app at another host (the API stand-in).
        if(FlagConfig.EXTERNAL_RELEASE){
            retrofit = createRetrofitBuilder(context,System.getProperty("xhs.api.url","https://api.example/app/")).build();
        }else{
            retrofit = createRetrofitBuilder(context,System.getProperty("xhs.api.url","https://api-dev.example/app/")).build();
        }
    }

    protected OkHttpClient.Builder createOkHttpClientBuilder(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the header interceptor
        // wraps the response one: the latter receives the stamped request and returns its rebuilt
        // response through it.
        builder.addInterceptor(new RequestLoggerInterceptor(context));
        builder.addInterceptor(new ResponseLogInterceptor(context));
        return builder;
    }

    class RequestLoggerInterceptor implements Interceptor {

        private Context context;

        //构造方法，拿到调用此拦截器的上下文，用于获取版本号
        public RequestLoggerInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder build = chain.request().newBuilder();
            if (mUserToken != null) {
                build.addHeader("token", mUserToken);
            }
            build.addHeader("clienttype","3");
            build.addHeader("v",String.valueOf(OtherUtil.getVersionCode(context)));
            // A fresh random UUID for each request, with the dashes stripped to leave 32 hex
            // characters.
            build.addHeader("uuid",UUID.randomUUID().toString().replaceAll("-",""));
            Request request = build.build();
            if (!FlagConfig.EXTERNAL_RELEASE) {
                Log.e("HttpLog", "url=" + request.url());
                Log.e("HttpLog", "method=" + request.method());
                // Headers are logged from a copy with the token removed, while the request that is
                // sent keeps it.
                Log.e("HttpLog", "headers=" + request.headers().newBuilder().removeAll("token").build());//不输出token
                Log.e("HttpLog", "body=" + request.body());
            }
            return chain.proceed(request);
        }

    }

    class ResponseLogInterceptor implements Interceptor {

        private Context context;

        //构造方法，拿到调用此拦截器的上下文，用于token失效后的处理
        public ResponseLogInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if (!FlagConfig.EXTERNAL_RELEASE) {
                Log.e("HttpLog", "code=" + response.code());
                Log.e("HttpLog", "message=" + response.message());
                Log.d("HttpLog", "protocol=" + response.protocol());
            }
            // Responses without a body or content type pass through unread and unchanged.
            if (response.body() != null && response.body().contentType() != null) {
                MediaType mediaType = response.body().contentType();
                // string() consumes the one-shot body and loads it fully into memory, so a new
                // body is built below.
                String result = response.body().string();
                if (!FlagConfig.EXTERNAL_RELEASE) {
                    Log.e("HttpLog", "mediaType=" + mediaType.toString());
                    Log.e("HttpLog", "result=" + result);
                }
                //用Gson解析成实体BaseResultBean，BaseResultBean.getCode()为2表示token失效，需跳转登录页面
                BaseResultBean resultBean = null;
                try {
                    // Malformed JSON is caught and treated as no result, so such responses skip
                    // the logout path but are still rebuilt.
                    resultBean = new Gson().fromJson(result, BaseResultBean.class);
                } catch (JsonParseException e) {
                    resultBean = null;
                }
                // Only the preferences are cleared here; the static mUserToken keeps its old value
                // until getDefault is next called.
                if (resultBean != null && resultBean.getCode() == 2) {
                    //当token失效时，删除SharedPreferences里的token和用户信息
                    SPUtil.getSPUtils(context).remove("token");
                    SPUtil.getSPUtils(context).remove("user_info");
                    EventBus.getDefault().post(new BaseEventBean(10, null));
                    //最后，让所在的activity跳转到登录的Activity
                    ((BaseActivity) context).startActivity(LoginActivity.class);
                }
                //响应体已被读取，重新创建后传递下去
                ResponseBody body = ResponseBody.create(mediaType, result);
                // Without this the Retrofit converter would find the body already consumed; the
                // copy carries the same media type and text.
                response = response.newBuilder().body(body).build();
            }
            return response;
        }
    }
}
