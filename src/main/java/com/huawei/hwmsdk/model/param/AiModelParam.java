/*
 * Holds the inputs that describe an AI model to load: its type, how it is loaded, and a file path.
 * Each setter stores its argument and returns the same instance, so calls can be chained.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AiModelLoadType;
import com.huawei.hwmsdk.enums.AiModelType;

/**
 * No field has a default, so a getter returns null until its setter has run. Setters accept null
 * without any check.
 */
public class AiModelParam {

    private AiModelType aiModelType;
    private AiModelLoadType loadType;
    private String modelPath;

    public AiModelLoadType getLoadType() {
        return loadType;
    }

    public AiModelParam setLoadType(AiModelLoadType loadType) {
        this.loadType = loadType;
        return this;
    }

    public AiModelType getAiModelType() {
        return aiModelType;
    }

    public AiModelParam setAiModelType(AiModelType aiModelType) {
        this.aiModelType = aiModelType;
        return this;
    }

    public String getModelPath() {
        return modelPath;
    }

    /**
     * The path is stored as given. Nothing here checks that it exists or agrees with the load
     * type.
     */
    public AiModelParam setModelPath(String modelPath) {
        this.modelPath = modelPath;
        return this;
    }
}
