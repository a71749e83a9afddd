/*
 * A user counts as new only when the session store holds no user information and the state is
 * exactly 0. A null state gives false.
 */
@file:JvmName("UserStateKt")

package app.content.sync

import app.data.local.UserSessionImpl
import app.data.local.UserSessionStore

fun Int?.isNewUser() = isNewUserInRepository(this)

fun isNewUserInRepository(
    state: Int?,
    userRepository: UserSessionStore = UserSessionImpl(),
) = userRepository.getUserInformation() == null && state?.let { it == 0 } ?: false
