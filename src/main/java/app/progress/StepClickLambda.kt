package app.progress

import app.steps.SetupStep

/** A step row's click (ProgressLambda): hands the row's step to the list's callback. */
class StepClickLambda(private val onStepClick: v5.k_2, private val kind: Int, private val step: SetupStep) : v5.a_2 {
    override fun invoke(): Any? = onStepClick.invoke(step)
}
