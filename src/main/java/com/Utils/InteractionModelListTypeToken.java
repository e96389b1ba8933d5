/*
 * Holds the List of InteractionModel type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.Mivozo.Interaction.InteractionModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class InteractionModelListTypeToken extends TypeToken <List<InteractionModel>>{

};
