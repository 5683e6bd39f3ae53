package com.zalledor.app;

/**
 * Holds no members; only the class itself is used.
 */
public final class ApplicationController_ComponentTreeDeps {
}
