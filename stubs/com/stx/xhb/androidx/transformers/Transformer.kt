package com.stx.xhb.androidx.transformers

/**
 * Stand-in for XBanner's page effects (not served here).
 */
enum class Transformer {
    Default, Flip
}
