/*
 * Turns a failed Retrofit response's error body into an APIError, using the shared client's
 * converter.
 */
package com.sec.customerservice.Utility;

import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response){
        Converter<ResponseBody, APIError> converter= RetroFitClientInstance.retrofit()
                .responseBodyConverter(APIError.class, new Annotation[0]);
        APIError error;
        // A missing error body gives null. A body the converter cannot read gives an empty
        // APIError instead of an exception.
        if(response.errorBody() == null){
            return null;
        }
        try {
            error =  converter.convert(response.errorBody());
        } catch (IOException | IllegalStateException e) {
            return new APIError();
        }
        return error;
    }

}
