package com.quavanor.maimaifang.freedom.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.quavanor.maimaifang.freedom.bean.SignInData;

/**
 * The type the sign-in read reply is parsed into.
 */
class SignInDataTypeReference extends TypeReference<SignInData> {

    /**
     * The subclass fixes SignInData as the type argument that fastjson reads.
     */
    SignInDataTypeReference(UserSignInActivity.SignInLoadListener listener) {
    }
}
