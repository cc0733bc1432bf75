/*
 * RxJava consumer that accepts any value and does nothing with it.
 */
package com.welretor.ecs.net;

import io.reactivex.functions.Consumer;

public class DefaultConsumer implements Consumer {

    @Override
    public void accept(Object o) throws Exception {
    }

}
