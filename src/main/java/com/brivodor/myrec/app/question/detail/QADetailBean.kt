/*
 * Bundles a question's audit flag, auditor, own comment, entries and comments; only contentList
 * has no default and must be supplied.
 */
package com.brivodor.myrec.app.question.detail

data class QADetailBean(
	val isAudit: Int = 0,
	val auditor: Auditor = Auditor(),
	val myComment: MyComment = MyComment(),
	val contentList: MutableList<QAContent>,
	val allComment: Comment = Comment()
)
