/*
 * Base for typed OkHttp callbacks: the constructor captures the subclass's generic argument as a
 * Gson-canonical Type in mType, for use when parsing responses into T.
 */
package com.example.lib_base.okhttp;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class BaseCallBack<T> {

    public Type mType;

    public BaseCallBack() {
        // getClass gives the runtime subclass, so an anonymous new BaseCallBack<Foo>(){} records
        // Foo.
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A raw subclass has no type argument, leaving mType null.
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // canonicalize converts the Type into Gson's own implementations so Gson can use and
        // compare it.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    public abstract void onFailure(Call call, IOException e);

    public abstract void onSuccess(T t);

    public abstract void onError(int code);

}
