/*
 * Maps a numeric error code to its SystemServiceException subclass, passing the optional message
 * along. Codes 2 through 15 each have a dedicated class. Any other value, including 0, 1 or a
 * negative number, becomes UnknownSystemServiceException, which keeps the raw code.
 */
package com.ixlevik.remotecontrol.service

/**
 * The exception is returned, not thrown, so callers must throw it themselves. Example: code 9 with
 * message "bad" yields an AuthFailedException reading "bad (9)", which equals any other code-9
 * exception regardless of its message.
 */
fun systemServiceException(
    errorCode: Int,
    errorMessage: String? = null,
) = when (errorCode) {
    2 -> InvalidJsonException(
        errorMessage = errorMessage,
    )

    3 -> UnknownCommandException(
        errorMessage = errorMessage,
    )

    4 -> MultipleCommandsException(
        errorMessage = errorMessage,
    )

    5 -> InternalServerException(
        errorMessage = errorMessage,
    )

    6 -> InvalidParamsException(
        errorMessage = errorMessage,
    )

    7 -> UnauthenticatedException(
        errorMessage = errorMessage,
    )

    8 -> AccessDeniedException(
        errorMessage = errorMessage,
    )

    9 -> AuthFailedException(
        errorMessage = errorMessage,
    )

    10 -> OperationFailedException(
        errorMessage = errorMessage,
    )

    11 -> InventoryTooLargeException(
        errorMessage = errorMessage,
    )

    12 -> UpdateRequiredException(
        errorMessage = errorMessage,
    )

    13 -> BusyException(
        errorMessage = errorMessage,
    )

    14 -> NotFoundException(
        errorMessage = errorMessage,
    )

    15 -> StringTooLongException(
        errorMessage = errorMessage,
    )

    else -> UnknownSystemServiceException(
        errorCode = errorCode,
        errorMessage = errorMessage,
    )
}
