/*
 * Holds the List of EnterpriseModelTab type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.EnterpriseControl.EnterpriseModelTab;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class EnterpriseModelTabListTypeToken extends TypeToken <List<EnterpriseModelTab>>{

};
