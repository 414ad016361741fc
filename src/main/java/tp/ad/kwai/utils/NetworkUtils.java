/*
 * Sends HTTP requests through one shared OkHttp client. postJson can encrypt the JSON body and
 * adds a token header, while get builds a plain request. Both hand the request to execute2, which
 * runs the blocking call on a CPU-pool background task and then passes a success flag and text to
 * the caller's callback.
 */
package tp.ad.kwai.utils;

import com.blankj.utilcode.util.ThreadUtils;

import logging.Logger;

import crypto.EncryptUtils;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tp.ad.kwai.model.ProguardKeep;

public abstract class NetworkUtils
{
    /**
     * Shared by every request, so changing or replacing it affects all calls made here.
     */
    public static OkHttpClient httpClient = new OkHttpClient();

    public static void postJson(String url, String postJson, boolean doEncrypt, String queryToken, ResAction cb)
    {
        // 打印日志
        Logger.log("TAG", "Http Post: \nurl:" + url + "\npostJson:" + postJson);
        // If encryption throws, the body is sent empty rather than the request being dropped.
        if (doEncrypt)
        {
            try
            {
                // 内容加密
                postJson = EncryptUtils.encrypt(postJson);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                postJson = "";
            }
        }
        // 构造请求
        MediaType type = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(postJson.getBytes(StandardCharsets.UTF_8), type);
        // A null token becomes an empty value, so the header is always present.
        Request.Builder builder = new Request.Builder().url(url).post(body).addHeader("token", queryToken == null ? "" : queryToken);
        execute2(builder.build(), cb);
    }

    public static void get(String url, ResAction cb)
    {
        // 构造请求
        Request request = new Request.Builder().url(url).build();
        execute2(request, cb);
    }

    /**
     * The callback is reached from onSuccess after the background work returns, and failures also
     * arrive there, because exceptions are caught inside doInBackground.
     */
    public static void execute2(Request request, ResAction cb)
    {
        // 在 CPU 线程池中执行请求
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<HttpResult>()
        {
            @Override
            public HttpResult doInBackground()
            {
                HttpResult hr = new HttpResult();
                try
                {
                    // execute blocks until the response arrives, which is why it runs only inside
                    // the background task.
                    Response response = httpClient.newCall(request).execute();
                    try
                    {
                        // On an HTTP success the text is the body; on an HTTP error it is the
                        // status message; on an exception it is the exception message and success
                        // stays false.
                        hr.success = response.isSuccessful();
                        if (hr.success)
                        {
                            ResponseBody body = response.body();
                            String string = body.string();
                            hr.text = string;
                        }
                        else
                        {
                            hr.text = response.message();
                        }
                    }
                    finally
                    {
                        // Closing in finally releases the connection even when reading the body
                        // throws.
                        if (response != null)
                        {
                            response.close();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    hr.text = e.getMessage();
                }
                Logger.log("NetworkUtils", "Http Resp: \nurl:" + request.url() + "\nsuccess:" + hr.success + "\nresult:" + hr.text);
                return hr;
            }

            @Override
            public void onSuccess(HttpResult result)
            {
                // Fires for failed requests too, so callers must check success before using the
                // text as a body.
                cb.Invoke(result.success, result.text);
            }
        });
    }

    public interface ResAction
    {
        void Invoke(boolean success, String text);
    }

    /**
     * Carries the outcome from the background task to the callback.
     */
    public static class HttpResult implements ProguardKeep
    {
        public boolean success;
        public String text;
    }
}
