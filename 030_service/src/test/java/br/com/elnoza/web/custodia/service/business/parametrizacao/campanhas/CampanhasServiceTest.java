/*
 * Checks the campaign and informative service against rows written once, before all tests, through
 * a JdbcTemplate on the context's custodiaDataSource bean. The rows are a menu entry, two
 * categories, campaigns of areas 1 and 2 and their content rows. The service comes from
 * CampanhaFactory only after that data exists. The tests only read: campaigns by area, by
 * informative category and by code, checking how image, service, external and informative links
 * are rewritten.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Area;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Campanha;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.CategoriaInformativo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Conteudo;

import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The campaigns and informative content through the part's Spring fragment,
 * CampanhaFactory, the DAO on the stand-in database and the dynamic menu (032_service) for links
 * to a service.
 */
public class CampanhasServiceTest {

	private static ClassPathXmlApplicationContext contexto;

	private static ICampanhasService servico;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/032_service-context.xml",
				"META-INF/spring/030_service-context.xml", "campanhas-test-context.xml");
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		jdbc.update("INSERT INTO menu.tMenuServc (cMenuServc, cMenuServcPai, cHierqMenuServc, iMenuServc, eUrlMenuServc) "
				+ "VALUES (9101, NULL, '9101', 'Aplicar em fundos', '[url.base]/fundos/aplicar.jsf')");
		// The test expects "Anual" first although its code is 2, so categories come back ordered
		// by name.
		jdbc.update("INSERT INTO campanhas.tCategInftvTelaInic (nCategInftvTelaInic, iCategInftvTelaInic) VALUES (1, 'Mensal'), (2, 'Anual')");
		// Area 1 holds campaigns 501 to 503 with no category. Area 2 holds informatives 601
		// (category 1) and 602 (category 2).
		jdbc.update("INSERT INTO campanhas.tDvulgServc (cDvulgServc, iDvulgServc, cAreaDvulgWebSite, nCategInftvTelaInic) "
				+ "VALUES (501, 'Fundos', 1, NULL), (502, 'Parceiro', 1, NULL), (503, 'Leia', 1, NULL), "
				+ "(601, 'Informativo janeiro', 2, 1), (602, 'Relatorio anual', 2, 2)");
		// Each row is campaign code, content kind and value. LINK_SERVICO holds a menu code, and
		// the URL_INFORMATIVO of 503 holds informative code 601.
		String[][] conteudos = {
			{"501", "URL_IMAGEM", "http://antigo/img/campanhas/banner.png" }, {"501", "ALT_IMAGEM", "Banner fundos" },
			{"501", "TEXTO_CAMPANHA", "Aplique agora" }, {"501", "LINK_SERVICO", "9101" },
			{"502", "LINK_EXTERNO", "http://www.example.com/" }, {"503", "URL_INFORMATIVO", "601" },
			{"601", "URL_INFORMATIVO", "http://antigo/docs/2024/janeiro.pdf" }, {"601", "TEXTO_CAMPANHA", "Janeiro" },
			{"601", "PROTOCOLO_ARQUIVO", "77" }, {"602", "URL_INFORMATIVO", "http://antigo/docs/2024/anual.pdf" } };
		for (String[] conteudo : conteudos) {
			// The code is converted to Integer for the numeric column, and the other two values
			// are bound as text.
			jdbc.update("INSERT INTO campanhas.tContdDvulgServc (cDvulgServc, iContdDvulgServc, rContdDvulgServc) VALUES (?, ?, ?)", Integer.valueOf(conteudo[0]), conteudo[1], conteudo[2]);
		}
		servico = CampanhaFactory.getCampanhasService();
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Test
	public void listaAsCampanhasDaAreaComLinksResolvidos() {
		Area area = new Area();
		area.setCodigo(Integer.valueOf(1));
		List<Campanha> campanhas = servico.obterCampanhas(area);

		// Area 1 yields its three campaigns in code order: 501, 502 and 503.
		assertEquals(3, campanhas.size());
		Conteudo fundos = campanhas.get(0).getConteudo();
		assertEquals(Integer.valueOf(501), campanhas.get(0).getDivulgacao().getCodigo());
		assertEquals("Fundos", campanhas.get(0).getDivulgacao().getNome());
		assertEquals("/custodia/imagens/campanhas/banner.png", fundos.getImagem());
		assertEquals("Banner fundos", fundos.getNome());
		assertEquals("Aplique agora", fundos.getDescricao());
		assertTrue(fundos.isLinkInterno());
		assertEquals("http://localhost:8080/custodia/fundos/aplicar.jsf", fundos.getEnderecoLinkImagem());

		Conteudo parceiro = campanhas.get(1).getConteudo();
		assertTrue(parceiro.isLinkExterno());
		assertEquals("http://www.example.com/", parceiro.getEnderecoLinkImagem());

		Conteudo leia = campanhas.get(2).getConteudo();
		assertTrue(leia.isLinkInformativo());
		// The "601" of campaign 503 resolves to the PDF of informative 601, rewritten to
		// /custodia/informativos/2024/janeiro.pdf.
		assertEquals("/custodia/informativos/2024/janeiro.pdf", leia.getEnderecoLinkImagem());
	}

	@Test
	public void informativosPorCategoria() {
		List<CategoriaInformativo> categorias = servico.obterCategoriasInformativo();
		assertEquals(2, categorias.size());
		assertEquals("Anual", categorias.get(0).getNome());

		CategoriaInformativo mensal = new CategoriaInformativo();
		mensal.setCodigo(Integer.valueOf(1));
		List<Campanha> informativos = servico.obterCampanhas(mensal);
		assertEquals(1, informativos.size());
		Conteudo janeiro = informativos.get(0).getConteudo();
		// For an informative the name comes from TEXTO_CAMPANHA, whereas for campaign 501 the name
		// came from ALT_IMAGEM and TEXTO_CAMPANHA became the description.
		assertEquals("Janeiro", janeiro.getNome());
		assertEquals("/custodia/informativos/2024/janeiro.pdf", janeiro.getUrlPdf());
		assertEquals(Integer.valueOf(77), janeiro.getProtocoloArquivo());
		// The informative itself is not an informative link; only a campaign that refers to one
		// is.
		assertFalse(janeiro.isLinkInformativo());

		Campanha lida = servico.obterCampanha(601);
		assertEquals(Integer.valueOf(2), lida.getArea().getCodigo());
		assertEquals("Mensal", lida.getCategoriaInformativo().getNome());
	}

	@Test
	public void campanhaInexistenteEhNula() {
		// An unknown code gives null rather than an exception.
		assertNull(servico.obterCampanha(999));
	}
}
