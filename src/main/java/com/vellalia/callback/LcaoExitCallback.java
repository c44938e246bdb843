package com.vellalia.callback;

/**
 * Handed to onExit by the game.
 */
public interface LcaoExitCallback {
}
