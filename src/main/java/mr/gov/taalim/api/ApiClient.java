package mr.gov.taalim.api;

import mr.gov.taalim.util.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built on the current Constant.BASE_URL at each call, so a changed base URL is picked up by
     * the next request.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
