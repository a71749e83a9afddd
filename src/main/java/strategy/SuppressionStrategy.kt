package strategy

/**
 * How suppressed exceptions are handled; SuppressionHelper hands out its strategy.
 */
interface SuppressionStrategy
