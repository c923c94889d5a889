/*
 * Minimal ParameterizedType that Gson uses to read a generic type such as ResponseBean<T>. It
 * carries only the raw class and its type arguments. getOwnerType always returns null, so it
 * describes only types that are not nested inside another class.
 */
package com.welvatia.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 
 * 参数化类型的实现<br/>
 * 
 */
class ParameterizedTypeImpl implements ParameterizedType {

    private final Class               raw;
    private final Type[]              args;

    ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

}
