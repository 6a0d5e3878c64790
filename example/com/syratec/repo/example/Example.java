package com.syratec.repo.example;

import com.syratec.repo.model.Author;
import com.syratec.repo.model.SocialItem;
import com.syratec.repo.service.AuthorService;
import com.syratec.repo.service.SocialItemService;

import java.util.UUID;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Sets the library up as a caller does, creates a contact and a social item for it, closes the item
 * with a disposition, and prints both as read back from the database.
 * Arguments: EMAIL TITLE
 */
public class Example {

	private static final long TENANT_ID = 1;
	private static final long DISPOSITION_ID = 3;

	public static void main(String[] args) {
		String email = args[0];
		String title = args[1];
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.syratec")) {
			AuthorService authorService = context.getBean(AuthorService.class);
			Author author = authorService.createAuthor();
			author.setEmail(email);
			authorService.createContactInSCC(TENANT_ID, author);
			Author contact = authorService.getContactInSccByEmail(TENANT_ID, email);
			System.out.printf("contact: id %s, email %s%n", contact.getId(), contact.getEmail());

			SocialItemService socialItemService = context.getBean(SocialItemService.class);
			SocialItem item = new SocialItem();
			item.setId(UUID.randomUUID().toString());
			item.setTenantId(TENANT_ID);
			item.setTitle(title);
			item.setPersonId(contact.getId());
			socialItemService.saveNewSocialItem(TENANT_ID, item);
			socialItemService.setDisposition(TENANT_ID, item.getId(), DISPOSITION_ID, System.currentTimeMillis(), true, 0);
			SocialItem saved = socialItemService.getSocialItemById(TENANT_ID, item.getId());
			System.out.printf("social item: id %s, title %s, disposition %d, responded %d%n",
					saved.getId(), saved.getTitle(), saved.getDispositionId(), saved.getWasResponded());
		}
	}
}
