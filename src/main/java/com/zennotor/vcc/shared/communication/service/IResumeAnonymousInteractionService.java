package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;

/**
 * Operations of the "ResumeAnonymousInteraction" service, as ResumeAnonymousInteractionServiceRestProxy calls them.
 */
public interface IResumeAnonymousInteractionService {
    void terminateInteractionWithDeferment(Action0 callback);
    void terminateInteractionWithDeferment(Action0 callback, Action1<Exception> exceptionCallback);
}
