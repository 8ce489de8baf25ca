// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.di.scope.ActivityScope, the Dagger scope of a screen's component.
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
