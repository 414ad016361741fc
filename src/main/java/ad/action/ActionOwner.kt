package ad.action

/**
 * What an ActionCallback can be made for (the carrier checker, at launch): such a callback
 * handles the install-referrer result (kind 0).
 */
interface ActionOwner
