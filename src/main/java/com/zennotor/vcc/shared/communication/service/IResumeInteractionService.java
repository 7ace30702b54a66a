/*
 * Declares two close-application calls, a general one and one for an upgrade. Both take no data,
 * confirm only through an Action0 and have a twin with exceptionCallback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;

/**
 * Operations of the "ResumeInteraction" service, as ResumeInteractionServiceRestProxy calls them.
 */
public interface IResumeInteractionService {
    void closeApplicationThenPossibleResume(Action0 callback);
    void closeApplicationThenPossibleResumeForUpgrade(Action0 callback);
    void closeApplicationThenPossibleResume(Action0 callback, Action1<Exception> exceptionCallback);
    void closeApplicationThenPossibleResumeForUpgrade(Action0 callback, Action1<Exception> exceptionCallback);
}
