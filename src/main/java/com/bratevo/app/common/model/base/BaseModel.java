/*
 * Base class for data classes that can turn themselves into a map or a JSON string. Both
 * conversions go through DataVOUtils with the instance itself.
 */
package com.bratevo.app.common.model.base;

import com.bratevo.app.common.utils.DataVOUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Base of the fastjson data classes.
 */
public class BaseModel implements Serializable {

    /**
     * Returns a new map built by DataVOUtils.mapValue from this object.
     */
    public HashMap<String, Object> hqf_mapValue() {
        return DataVOUtils.mapValue(this);
    }

    public String hqf_jsonValue() {
        return DataVOUtils.jsonValue(this);
    }
}
