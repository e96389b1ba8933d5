/*
 * Gson type token for List<InteractionModel>, so parsing yields InteractionModel elements rather
 * than generic maps.
 */
package com.Mivozo.Interaction;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class InteractionListToken extends TypeToken<List<InteractionModel>> {
    final InteractionServiceImpl service;

    InteractionListToken(InteractionServiceImpl foo) {
        service = foo;
    }
}
