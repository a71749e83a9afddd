/*
 * Serializable home-screen section made of a HomeCategory2 header and a list of HomeSection2
 * blocks. Both are null after the no-argument constructor.
 */
package app.document;

import java.io.Serializable;
import java.util.List;

public class Section2 implements Serializable {
    private HomeCategory2 header;
    private List<HomeSection2> blocks;

    public Section2(){
        header = null;
        blocks = null;
    }

    public Section2(HomeCategory2 header, List<HomeSection2> blocks){
        this.header = header;
        this.blocks = blocks;
    }

    public HomeCategory2 getHeader(){ return header;}
    public List<HomeSection2> getBlocks(){return blocks;}
}
