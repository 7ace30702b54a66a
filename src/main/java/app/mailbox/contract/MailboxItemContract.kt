/*
 * Marks mailbox item contracts as Step types without adding members.
 */
package app.mailbox.contract

import app.stepper.Step

interface MailboxItemContract : Step
