/*
 * Singleton (UserRole) -> Unit whose invoke ignores the given role.
 */
package com.ixdador.centuryedcation.utils

import com.zalrino.core.entities.UserRole

internal object SelectRoleCallback : (UserRole) -> Unit {
    override fun invoke(it: UserRole) {
    }
}
